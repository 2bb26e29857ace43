// Plain stand-in for the ad SDK's com.tb.mob.config.TbSaasConfig (not served here): the task hall's
// module group and the user.
package com.tb.mob.config;

public class TbSaasConfig {

    private final String moduleGroupId;
    private final String userId;

    private TbSaasConfig(Builder builder) {
        moduleGroupId = builder.moduleGroupId;
        userId = builder.userId;
    }

    public static class Builder {
        private String moduleGroupId;
        private String userId;

        public Builder moduleGroupId(String moduleGroupId) {
            this.moduleGroupId = moduleGroupId;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public TbSaasConfig build() {
            return new TbSaasConfig(this);
        }
    }
}
