/*
 * Callback with two argument-free methods, onClickGalleryBtn and onClickCameraBtn, one for each
 * choice offered.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

public interface ImageDialogListener {
    public void onClickGalleryBtn();

    public void onClickCameraBtn();
}
