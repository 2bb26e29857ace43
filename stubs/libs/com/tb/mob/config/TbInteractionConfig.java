// Plain stand-in for the ad SDK's com.tb.mob.config.TbInteractionConfig (not served here): the
// interstitial's slot id and width.
package com.tb.mob.config;

public class TbInteractionConfig {

    private final String codeId;
    private final int viewWidth;

    private TbInteractionConfig(Builder builder) {
        codeId = builder.codeId;
        viewWidth = builder.viewWidth;
    }

    public static class Builder {
        private String codeId;
        private int viewWidth;

        public Builder codeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder viewWidth(int viewWidth) {
            this.viewWidth = viewWidth;
            return this;
        }

        public TbInteractionConfig build() {
            return new TbInteractionConfig(this);
        }
    }
}
