/*
 * Runnable that LoadingDialog posts to its icon view; when run, it starts the dialog's frame
 * animation.
 */
package com.talvefen.dongyuan.bigualu.ui.dialog;

        class AnimationStarter implements Runnable {
        final LoadingDialog dialog;

        @Override
        public void run() {
                dialog.frameAnimation.start();
        }

        AnimationStarter(LoadingDialog dialog) {
            this.dialog = dialog;
        }
    }
