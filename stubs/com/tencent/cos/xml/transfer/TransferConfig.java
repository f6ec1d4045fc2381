// Stand-in for the COS SDK's com.tencent.cos.xml.transfer.TransferConfig.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    /**
     * Nothing reads sliceSize in this stub, while the SDK uses it to split large uploads.
     */
    final long sliceSize;

    private TransferConfig(Builder b) {
        sliceSize = b.sliceSize;
    }

    public static class Builder {
        private long sliceSize = 1024 * 1024;

        public Builder setSliceSize(long sliceSize) {
            this.sliceSize = sliceSize;
            return this;
        }

        public TransferConfig build() {
            return new TransferConfig(this);
        }
    }
}
