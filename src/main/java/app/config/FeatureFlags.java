/*
 * Answers whether a named collection feature is on. Every name, null included, gives true.
 */
package app.config;

/**
 * Which of the SDK's collection features are on. The service's switches that turn single features
 * off are not part of this build, so every feature is on.
 */
public class FeatureFlags {

    public static boolean isEnabled(String feature) {
        return true;
    }
}
