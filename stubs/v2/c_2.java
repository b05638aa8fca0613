package v2;

/** Stands in for Play services' connection-failed listener (onConnectionFailed as o0) that TaskDispatcher implements. */
public interface c_2 {
    void o0(s2.b_2 result);
}
