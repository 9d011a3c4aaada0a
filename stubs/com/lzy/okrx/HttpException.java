// Stand-in for okrx's HttpException (com.lzy.net:okrx), which is not served by Maven Central.
package com.lzy.okrx;

/** A non-2xx HTTP answer. */
public class HttpException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final int code;
    private final String message;

    public HttpException(int code, String message) {
        super("HTTP " + code + " " + message);
        this.code = code;
        this.message = message;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }
}
