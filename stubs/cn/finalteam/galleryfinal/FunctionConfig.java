/*
 * Stand-in for the GalleryFinal library (not served): which picker functions are on. The stand-in has
 * no picker screen, so the switches are taken and unused.
 */
package cn.finalteam.galleryfinal;

public class FunctionConfig {

    public static class Builder {
        public Builder setEnableCamera(boolean enable) {
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig();
        }
    }
}
