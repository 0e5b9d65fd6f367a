/*
 * Logs each HTTP exchange through a pluggable Logger at one of four detail levels: nothing, start
 * and end lines, headers too, or headers plus readable bodies. The request is logged before it is
 * passed down the chain, the call is timed, and then the response is logged. Bodies are printed
 * only when they are not content-encoded and their media type counts as text; the response body is
 * buffered and read from a copy, so the caller still gets the whole body.
 */
package app.network;

import app.hash.NumberUtils;

import base.util.StringUtils;

import okio.Buffer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;
import okhttp3.internal.platform.Platform;

/**
 * 网络请求日志拦截器
 */
public final class LoggingInterceptor implements Interceptor {
    private static final Charset UTF8_CHARSET = StandardCharsets.UTF_8;

    public enum Level {
        /**
         * No logs.
         */
        NONE,
        /**
         * Logs request and response lines.
         */
        BASIC,
        /**
         * Logs request and response lines and their respective headers.
         */
        HEADERS,
        /**
         * Logs request and response lines and their respective headers and bodies (if present).
         */
        BODY
    }

    /**
     * Destination for log lines; DEFAULT writes through OkHttp's platform logger at INFO level.
     */
    public interface Logger {
        void log(String message);

        /**
         * A {@link Logger} defaults output appropriate for the current platform.
         */
        Logger DEFAULT = new Logger() {
            @Override
            public void log(String message) {
                Platform.get().log(Platform.INFO, message, null);
            }
        };
    }

    public LoggingInterceptor() {
        this(Logger.DEFAULT);
    }

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    private final Logger logger;

    /**
     * Volatile so a level set on one thread is seen by calls running on other threads.
     */
    private volatile Level level = Level.NONE;

    /**
     * Any Content-Encoding other than identity, such as gzip, marks the body as encoded, and it is
     * then not printed.
     */
    private boolean isEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    private String decodeUnicode(String s) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        int len = 0;
        while (len > -1) {
            len = s.indexOf("\\u", i + 2);
            String temp = len == -1 ? s.substring(i + 2) : s.substring(i + 2, len);
            int d = NumberUtils.parseInt(temp, 16);
            sb.append((char) d);
            i = len;
        }
        return sb.toString();
    }

    private boolean isPlaintext(MediaType mediaType) {
        if ("text".equalsIgnoreCase(mediaType.type())) {
            return true;
        }
        return "application".equalsIgnoreCase(mediaType.type())
                &&
                (  //
                        "json".equalsIgnoreCase(mediaType.subtype()) //
                                || "x-www-form-urlencoded".equalsIgnoreCase(mediaType.subtype())
                );
    }

    /**
     * Change the level at which this interceptor logs.
     */
    public LoggingInterceptor setLevel(Level level) {
        // Null is rejected so intercept never has to handle it; NONE is the way to turn logging
        // off.
        if (level == null) throw new NullPointerException("level == null. Use Level.NONE instead.");
        this.level = level;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read once into a local so a concurrent setLevel cannot change the level part-way through
        // one exchange.
        Level level = this.level;

        Request request = chain.request();
        // At NONE the request goes straight down the chain with no logging and no buffering.
        if (level == Level.NONE) {
            return chain.proceed(request);
        }

        boolean logBody = level == Level.BODY;
        boolean logHeaders = logBody || level == Level.HEADERS;

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        // The connection can be null, in which case the protocol is simply left off the start
        // line.
        Connection connection = chain.connection();
        String requestStartMessage = "--> " + request.method() + ' ' + request.url()
                + (connection != null ? " " + connection.protocol() : "");
        // At BASIC no header lines follow, so the request body size is appended to the start line,
        // e.g. "(42-byte body)".
        if (!logHeaders && hasRequestBody) {
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
        }
        logger.log(requestStartMessage);

        if (logHeaders) {
            if (hasRequestBody) {
                // Request body headers are only present when installed as a network interceptor. Force
                // them to be included (when available) so there values are known.
                if (requestBody.contentType() != null) {
                    logger.log("Content-Type:" + requestBody.contentType());
                }
                // A length of -1 means unknown, so that line is left out.
                if (requestBody.contentLength() != -1) {
                    logger.log("Content-Length:" + requestBody.contentLength());
                }
            }

            Headers headers = request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                // Skip headers from the request body as they are explicitly logged above.
                if (!"Content-Type".equalsIgnoreCase(name) &&
                        !"Content-Length".equalsIgnoreCase(name)) {
                    logger.log(name + ": " + headers.value(i));
                }
            }

            if (!logBody || !hasRequestBody) {
                logger.log("--> END " + request.method());
            } else if (isEncoded(request.headers())) {
                logger.log("--> END " + request.method() + " (encoded body omitted)");
            } else {
                Buffer buffer = new Buffer();
                // Writes the body into a scratch buffer only for logging; the real send writes the
                // body again further down the chain.
                requestBody.writeTo(buffer);
                Charset charset = UTF8_CHARSET;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    // Uses the charset named in Content-Type when present, falling back to UTF-8.
                    charset = contentType.charset(charset);
                }
                logger.log("");
                if (contentType != null && isPlaintext(contentType)) {
                    String body = buffer.readString(charset);
                    try {
                        // URL-decodes so form bodies read plainly, e.g. "name=a%20b" logs as
                        // "name=a b"; a malformed escape such as a lone "%" throws and the raw
                        // body is logged instead.
                        logger.log(URLDecoder.decode(body, charset.name()));
                    } catch (IllegalArgumentException e) {
                        logger.log(body);
                    }
                    logger.log("--> END " + request.method()
                            + " (" + requestBody.contentLength() + "-byte body)");
                } else {
                    logger.log("--> END " + request.method() + " (binary "
                            + requestBody.contentLength() + "-byte body omitted)");
                }
            }
        }

        // Timing covers only the rest of the chain, not the time spent logging the request.
        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            logger.log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        // A content length of -1 means the server sent none, as with a chunked response.
        String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";
        logger.log("<-- "
                + response.code()
                + (response.message().isEmpty() ? "" : ' ' + response.message())
                + ' ' + response.request().url()
                + " (" + tookMs + "ms" + (!logHeaders ? ", " + bodySize + " body" : "") + ')');

        if (logHeaders) {
            Headers headers = response.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                logger.log(headers.name(i) + ": " + headers.value(i));
            }

            // hasBody is false for responses that cannot carry a body, such as replies to HEAD or
            // 204 and 304 statuses.
            if (!logBody || !HttpHeaders.hasBody(response)) {
                logger.log("<-- END HTTP");
            } else if (isEncoded(response.headers())) {
                logger.log("<-- END HTTP (encoded body omitted)");
            } else {
                okio.BufferedSource source = responseBody.source();
                // Pulls the whole body into the source's own buffer without consuming it, so the
                // caller can still read all of it afterwards.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();

                Charset charset = UTF8_CHARSET;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(charset);
                }

                // Untyped or non-text bodies are reported by size only, and the method returns
                // early.
                if (contentType == null || !isPlaintext(contentType)) {
                    logger.log("");
                    logger.log("<-- END HTTP (binary " + buffer.size() + "-byte body omitted)");
                    return response;
                }

                // A declared length of 0 prints nothing here; an unknown length of -1 still prints
                // whatever was buffered.
                if (contentLength != 0) {
                    logger.log("");
                    // Reads from a clone, leaving the buffered bytes in place for the caller.
                    String bodyString = buffer.clone().readString(charset);
                    if (!StringUtils.isEmpty(bodyString)) {
                        logger.log(bodyString);
                    }
                }
                logger.log("<-- END HTTP (" + buffer.size() + "-byte body)");
            }
        }
        return response;
    }
}
