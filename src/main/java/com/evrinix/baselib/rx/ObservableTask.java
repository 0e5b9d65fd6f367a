/*
 * A task producing one result; checked exceptions may pass out of call.
 */
package com.evrinix.baselib.rx;

/**
 * 一个可在后台执行并返回结果的任务。
 */
public interface ObservableTask<T> {
    T call() throws Exception;
}
