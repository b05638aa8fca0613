package config;

/** Stands in for the ads SDK configuration object TextPaintFactory hands on; it carries nothing here. */
public final class RenderConfig {
}
