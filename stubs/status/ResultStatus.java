// Stand-in for Play services' ConnectionResult: a status code, 0 for success.
package status;

public final class ResultStatus {
    public final int code;

    public ResultStatus(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + code + "}";
    }
}
