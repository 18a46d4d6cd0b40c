/*
 * Unchecked exception for a failed server reply, carrying a numeric error code, an error message
 * and a data string, each in its own mutable field.
 */
package http;

/**
 * 公共服务器返回异常实体类
 */
public class ApiException extends RuntimeException {

    private int mErrorCode;
    private String errorMessage;
    private String mData;


    /**
     * The message is not passed to RuntimeException, so the inherited getMessage returns null;
     * read it with getErrorMessage.
     */
    public ApiException(int mErrorCode, String errorMessage, String mData) {
        this.mErrorCode = mErrorCode;
        this.errorMessage = errorMessage;
        this.mData = mData;
    }


    public int getmErrorCode() {
        return mErrorCode;
    }

    public void setmErrorCode(int mErrorCode) {
        this.mErrorCode = mErrorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getmData() {
        return mData;
    }

    public void setmData(String mData) {
        this.mData = mData;
    }
}
