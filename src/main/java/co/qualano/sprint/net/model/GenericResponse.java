/*
 * There are no setters and no constructor, so only a reflective JSON parser fills these fields. A
 * reply that lacks a key leaves success false, code 0 and the text fields and data null.
 */
package co.qualano.sprint.net.model;

/**
 * The server's JSON envelope: {"success": .., "code": .., "msg": .., "detail": .., "data": ..};
 * data holds the payload of type T, the other fields the outcome.
 */
public class GenericResponse<T> {

    private boolean success;

    private int code;

    private String msg;

    private String detail;

    private T data;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getDetail() {
        return detail;
    }

    public T getData() {
        return data;
    }
}
