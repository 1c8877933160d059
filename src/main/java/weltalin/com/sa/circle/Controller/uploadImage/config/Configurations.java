package weltalin.com.sa.circle.Controller.uploadImage.config;

import java.io.Serializable;

/**
 * What FilePickerActivity offers, handed to it under "CONFIGS". Built with Builder; everything
 * is off and one file may be picked until set.
 */
public class Configurations implements Serializable {

    private boolean checkPermission, imageCapture, showFiles, showVideos, showImages, skipZeroSizeFiles;
    private String[] suffixes = {};
    private int maxSelection = 1;

    public boolean isCheckPermission() {
        return checkPermission;
    }

    public boolean isImageCaptureEnabled() {
        return imageCapture;
    }

    public boolean isShowFiles() {
        return showFiles;
    }

    public boolean isShowVideos() {
        return showVideos;
    }

    public boolean isShowImages() {
        return showImages;
    }

    public boolean isSkipZeroSizeFiles() {
        return skipZeroSizeFiles;
    }

    public String[] getSuffixes() {
        return suffixes;
    }

    public int getMaxSelection() {
        return maxSelection;
    }

    public static class Builder {
        private final Configurations configs = new Configurations();

        /** Ask for the camera permission that image capture needs. */
        public Builder setCheckPermission(boolean checkPermission) {
            configs.checkPermission = checkPermission;
            return this;
        }

        /** Offer taking a photo with the camera besides picking. */
        public Builder enableImageCapture(boolean imageCapture) {
            configs.imageCapture = imageCapture;
            return this;
        }

        /** Offer the files whose suffix is listed in setSuffixes. */
        public Builder setShowFiles(boolean showFiles) {
            configs.showFiles = showFiles;
            return this;
        }

        public Builder setShowVideos(boolean showVideos) {
            configs.showVideos = showVideos;
            return this;
        }

        public Builder setShowImages(boolean showImages) {
            configs.showImages = showImages;
            return this;
        }

        public Builder setSuffixes(String... suffixes) {
            configs.suffixes = suffixes;
            return this;
        }

        public Builder setSkipZeroSizeFiles(boolean skipZeroSizeFiles) {
            configs.skipZeroSizeFiles = skipZeroSizeFiles;
            return this;
        }

        public Builder setMaxSelection(int maxSelection) {
            configs.maxSelection = maxSelection;
            return this;
        }

        public Configurations build() {
            return configs;
        }
    }
}
