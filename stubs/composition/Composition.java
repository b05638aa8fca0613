package composition;

/** Stands in for Lottie's LottieComposition frame range as the Keyframe copy reads it. */
public class Composition {
    public float startFrame;
    public float endFrame;
}
