package com.miraLia.util.http_utils;

/**
 * 服务器返回的HTTP状态码不是200时抛出，带状态码和返回内容。
 */
public class ResponseCodeException extends Exception {

    public ResponseCodeException(int code, String body) {
        super("响应码：" + code + "，返回内容：" + body);
    }
}
