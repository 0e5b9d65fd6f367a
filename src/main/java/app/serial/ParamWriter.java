/*
 * Callback receiving a type token, method name and JsonWriter to write output.
 */
package app.serial;

import com.google.gson.reflect.TypeToken;

public interface ParamWriter {

    void write(TypeToken<?> ta, String methodName, com.google.gson.stream.JsonWriter writer);

}
