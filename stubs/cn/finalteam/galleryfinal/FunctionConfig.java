/*
 * Stand-in for the GalleryFinal library (not served): which picker functions are on.
 */
package cn.finalteam.galleryfinal;

public class FunctionConfig {
    final boolean enableCamera, enableEdit, enableCrop, enablePreview;

    private FunctionConfig(Builder builder) {
        enableCamera = builder.enableCamera;
        enableEdit = builder.enableEdit;
        enableCrop = builder.enableCrop;
        enablePreview = builder.enablePreview;
    }

    public static class Builder {
        private boolean enableCamera, enableEdit, enableCrop, enablePreview;

        public Builder setEnableCamera(boolean enable) {
            enableCamera = enable;
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            enableEdit = enable;
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            enableCrop = enable;
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            enablePreview = enable;
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
