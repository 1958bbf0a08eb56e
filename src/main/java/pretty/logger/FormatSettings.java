package pretty.logger;

import util.preconditions.Preconditions;

public class FormatSettings implements Settings2 {
    public final int methodCount;
    public final int methodOffset;
    public final boolean showThreadInfo;
    public final FormatStrategy formatStrategy;
    public final String tag;

    /**
     * Get a FormatSettings builder.
     *
     * @return a new builder
     */
    public static SettingsBuilder newBuilder() {
        return new SettingsBuilder();
    }

    /**
     * Copies the builder's values, so later builder changes don't affect this instance. A null
     * builder throws.
     */
    public FormatSettings(SettingsBuilder builder) {
        Preconditions.checkNotNull(builder);
        methodCount = builder.methodCount;
        methodOffset = builder.methodOffset;
        showThreadInfo = builder.showThreadInfo;
        formatStrategy = builder.formatStrategy;
        tag = builder.tag;
    }


    //Builder
    public static class SettingsBuilder {
        /**
         * Defaults are two method lines, offset 0, thread info shown and tag PRETTY_LOGGER.
         */
        public int methodCount = 2;
        public int methodOffset = 0;
        public boolean showThreadInfo = true;
        /**
         * There is no setter for this, so it stays null until build() fills it.
         */
        public FormatStrategy formatStrategy;
        public String tag = "PRETTY_LOGGER";

        /**
         * [Optional] How many method line to show.
         *
         * @param methodCount method counts
         * @return Builder
         */
        public SettingsBuilder setMethodCount(int methodCount) {
            this.methodCount = methodCount;
            return this;
        }


        public SettingsBuilder() {
        }

        /**
         * [Optional] Whether to show thread info or not.
         *
         * @param showThreadInfo true to show thread information, false otherwise
         * @return Builder
         */
        public SettingsBuilder setShowThreadInfo(boolean showThreadInfo) {
            this.showThreadInfo = showThreadInfo;
            return this;
        }

        /**
         * [Optional] Global tag for every log.
         *
         * @return Builder
         */
        public SettingsBuilder setTag(String tag) {
            // Not null-checked, so a null tag is copied as is.
            this.tag = tag;
            return this;
        }

        /**
         * Build FormatSettings.
         *
         * @return FormatSettings
         */
        public FormatSettings build() {
            // This fills the builder's own field, so every FormatSettings from build() has a
            // non-null formatStrategy.
            if (formatStrategy == null) {
                formatStrategy = new NoOpFormatStrategy();
            }
            return new FormatSettings(this);
        }
    }
}
