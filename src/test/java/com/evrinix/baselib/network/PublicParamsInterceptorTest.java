/*
 * Each test sends one body through a client whose interceptor under test is followed by a
 * capturing interceptor. The capturing interceptor stores the request it receives and answers with
 * an empty 200, so the rewritten body can be inspected. assertSigned recomputes the expected
 * signature from the received fields and compares it with SignData. The multipart tests pull part
 * names out of Content-Disposition headers and read part bodies through text. The version-C test
 * uses that class's own sign method instead of assertSigned.
 */
package com.evrinix.baselib.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A POST leaves the interceptor with the public parameters and SignData: the MD5 of all other parameters sorted
 * by key ignoring case, joined as k=v&..., followed by the salt, all lower-cased. The request is taken after the
 * interceptor by the next interceptor in the chain, so nothing goes on the wire.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicParamsInterceptorTest {
    /**
     * Set by the capturing interceptor during execute and read right after it. It is shared
     * between calls, so it only ever holds the latest request.
     */
    private Request sent;

    private Request send(RequestBody body) throws Exception {
        // Uses this package's interceptor with both constructor flags set to true.
        return send(new PublicParamsInterceptor(true, true), body);
    }

    private Request send(Interceptor interceptor, RequestBody body) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(chain -> {
                    sent = chain.request();
                    // The empty body has a null media type. send closes the response immediately.
                    return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(null, "")).build();
                }).build();
        // execute is synchronous, so sent has been set by the time it returns.
        client.newCall(new Request.Builder().url("http://localhost/member/login").post(body).build()).execute().close();
        return sent;
    }

    /** the rule, worked out here: sorted ignoring case, k=v joined by &, salt, lower case, MD5 */
    private static void assertSigned(Map<String, String> params) throws Exception {
        // The public parameters must all be present before the signature is checked.
        assertTrue(params.keySet().containsAll(java.util.Arrays.asList("CurrTime", "ChannelId", "isNotify")));
        // Keys are ordered ignoring case. For example, apple, ChannelId, CurrTime, isNotify, phone
        // and Pswd sort in that order. Keys that differ only in case would merge into a single
        // entry.
        Map<String, String> sorted = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        sorted.putAll(params);
        // SignData is removed from the sorted copy, so the signature never covers itself.
        String sign = sorted.remove("SignData");
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            // Only the first pair has no leading "&".
            b.append(b.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        // The salt follows the last pair with no separator. The whole text, values included, is
        // lower-cased, so a value "AbC" is signed as "abc".
        String text = (b + "SIGN_SALT_PLACEHOLDER").toLowerCase();
        byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // The digest is read as a positive BigInteger, and %032x pads it to 32 hex digits so
        // leading zero bytes are kept.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), sign);
    }

    private static String text(RequestBody body) throws Exception {
        Buffer buffer = new Buffer();
        // Serializes the body into the buffer, which is then read back as UTF-8.
        body.writeTo(buffer);
        return buffer.readUtf8();
    }

    @Test
    public void signsAFormBody() throws Exception {
        // Mixed-case keys exercise the case-insensitive ordering. Pswd checks that the value keeps
        // its case in the body even though it is lower-cased inside the signature. The
        // empty-valued field checks that empty values are dropped.
        FormBody form = new FormBody.Builder().add("phone", "13800000000").add("Pswd", "AbC").add("apple", "Z")
                .add("EmptyParamsKey", "").build();
        FormBody out = (FormBody) send(form).body();
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < out.size(); i++) {
            params.put(out.name(i), out.value(i));
        }
        // An empty-valued field must be absent from the output, so it cannot take part in the
        // signature either.
        assertFalse(params.containsKey("EmptyParamsKey"));
        assertEquals("AbC", params.get("Pswd"));
        assertSigned(params);
    }

    @Test
    public void signsTheTextFieldsOfAMultipartBodyAndKeepsItsFiles() throws Exception {
        // The body mixes a FormBody added as a part without headers, a plain text part and a file
        // part. Every output part is read through Content-Disposition, so the nested form fields
        // must come out as named text parts.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addPart(new FormBody.Builder().add("title", "Hello").add("Kind", "x").build())
                .addFormDataPart("note", "Hi")
                .addFormDataPart("file", "a.txt", RequestBody.create(MediaType.parse("text/plain"), "data"))
                .build();
        MultipartBody out = (MultipartBody) send(body).body();
        Map<String, String> params = new HashMap<>();
        String file = null;
        for (MultipartBody.Part part : out.parts()) {
            String disposition = part.headers().get("Content-Disposition");
            // Pulls out the quoted name. The \b stops it from matching inside filename=, so
            // form-data; name="file"; filename="a.txt" yields "file".
            String name = disposition.replaceFirst("^.*?\\bname=\"([^\"]*)\".*$", "$1");
            if (disposition.contains("filename=")) {
                // File parts are recorded as name:content, for example "file:data", and left out
                // of the signed fields.
                file = name + ":" + text(part.body());
            } else {
                params.put(name, text(part.body()));
            }
        }
        assertEquals("file:data", file);
        assertEquals("Hello", params.get("title"));
        assertSigned(params);
    }

    /** C's interceptor signs the text parts of a multipart body as C builds them (createFormData), not only its FormBody parts. */
    @Test
    public void versionCSignsTheTextPartsOfAMultipartBody() throws Exception {
        // Sets up app.network's AppContext with the Robolectric application before that package's
        // interceptor runs.
        app.network.AppContext.init(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication(), false);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("id", "7")
                .addFormDataPart("file", "a.txt", RequestBody.create(MediaType.parse("text/plain"), "data")).build();
        // This is app.network's interceptor with flags true and false, not the one from this
        // package.
        MultipartBody out = (MultipartBody) send(new app.network.PublicParamsInterceptor(true, false), body).body();
        Map<String, String> params = new HashMap<>();
        for (MultipartBody.Part part : out.parts()) {
            String disposition = part.headers().get("Content-Disposition");
            if (!disposition.contains("filename=")) {
                params.put(disposition.replaceFirst("^.*?\\bname=\"([^\"]*)\".*$", "$1"), text(part.body()));
            }
        }
        assertEquals("7", params.get("id"));
        // The expected value comes from that class's own static sign, called with null and the
        // collected text parts, rather than from assertSigned.
        assertEquals(app.network.PublicParamsInterceptor.sign(null, params), params.get("SignData"));
    }

    @Test
    public void signsAJsonBody() throws Exception {
        // A JSON object whose fields are all strings.
        Request out = send(RequestBody.create(MediaType.parse("application/json"), "{\"nick\":\"Bob\",\"age\":\"7\"}"));
        // Cuts off parameters such as charset before comparing the media type.
        assertEquals("application/json", out.body().contentType().toString().replaceFirst(";.*", ""));
        // The output is parsed back into a flat string map, and the added public fields must
        // appear in it.
        Map<String, String> params = new Gson().fromJson(text(out.body()), new TypeToken<Map<String, String>>() {
        }.getType());
        assertEquals("Bob", params.get("nick"));
        assertSigned(params);
    }
}
