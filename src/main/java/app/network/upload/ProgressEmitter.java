/*
 * Source for an RxJava Observable that emits (sent, total) byte-count pairs during an upload. The
 * total is set with setTotal or built up with addProgress; publishProgress adds sent bytes, caps
 * them at the total and emits. Nothing is emitted before subscribe has stored the emitter, though
 * sent bytes are still counted.
 */
package app.network.upload;

import android.util.Pair;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * 上传进度回调
 */
public class ProgressEmitter implements ObservableOnSubscribe<Object> {

    private ObservableEmitter<Object> emitter;
    private long total = 0;
    private long progress = 0;

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        // Kept so that later publishProgress calls can push values to this subscriber.
        this.emitter = emitter;
    }

    /**
     * 叠加总进度
     *
     * @param step 进度步长
     */
    public void addProgress(long step) {
        total += step;
    }

    /**
     * 获取总进度
     *
     * @return 总进度
     */
    public long getProgress() {
        // Returns the total, not the number of bytes sent so far.
        return total;
    }

    /**
     * 发布进度
     *
     * @param step 进度步长
     */
    public void publishProgress(long step) {
        progress += step;
        if (emitter == null) return;
        // Caps the reported amount; with total 100 and 120 bytes reported, (100, 100) is emitted.
        if (progress >= total) {
            progress = total;
        }
        emitter.onNext(Pair.create(progress, total));
    }

    /**
     * 设置文件总大小
     *
     * @param total 总量
     */
    public void setTotal(long total) {
        this.total = total;
    }
}
