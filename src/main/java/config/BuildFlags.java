package config;

public final class BuildFlags {
    // The licence broadcasts start the check as a worker when true, else as a foreground service.
    public static final boolean useWorkManager = true;
}
