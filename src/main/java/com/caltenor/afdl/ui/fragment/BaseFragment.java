/*
 * Builds a fragment's view in onCreateView. initLayout sets layoutId, the title-bar layout becomes
 * rootView, layoutId's layout goes into its content container, and then createLoadingView and
 * onContentViewCreated run in that order. Images arrive through onActivityResult: a gallery pick
 * started by selectImage, or a camera capture started by takePhoto, ends with onImageSelected
 * receiving a file path. Results other than RESULT_OK are dropped.
 */
package com.caltenor.afdl.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caltenor.afdl.utils.ImageFileUtils;
import com.caltenor.afdl.utils.StorageUtils;
import com.caltenor.afdl.views.dialog.BaseDialog;
import com.fugue.dosomi.k12.kjb.R;

/**
 * A screen part whose rootView holds a title-bar container above the content that initLayout
 * names by layoutId; it has a loading view and picks or takes photos for onImageSelected.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Request codes that tell the two image results apart in onActivityResult.
     */
    protected static final int REQUEST_PICK_IMAGE = 1013;
    protected static final int REQUEST_CAPTURE_IMAGE = 1014;

    protected int layoutId;
    protected View rootView;
    protected BaseDialog loadingView;

    /**
     * Sets layoutId, the content of this fragment.
     */
    public abstract void initLayout();

    public abstract void onContentViewCreated(Bundle savedInstanceState);

    protected abstract void createLoadingView();

    public abstract void showToast(String message);

    public abstract void showError(String message);

    public abstract void hideEmptyView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initLayout();
        // Inflated with attachToRoot false; the fragment manager attaches the returned view.
        rootView = inflater.inflate(R.layout.fragment_base_title_bar_layout, container, false);
        inflater.inflate(layoutId, (ViewGroup) rootView.findViewById(R.id.fragment_content_container));
        createLoadingView();
        onContentViewCreated(savedInstanceState);
        return rootView;
    }

    public void showLoading() {
        loadingView.show();
    }

    public void hideLoading() {
        // Null-checked, so hiding does nothing before createLoadingView sets the dialog;
        // showLoading has no such check.
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    /**
     * Shows the screen again after a change from outside, such as a login result: hides the loading.
     */
    public void refreshView() {
        hideLoading();
    }

    public void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public void selectImage() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                REQUEST_PICK_IMAGE);
    }

    public void takePhoto() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE_IMAGE);
    }

    public void onPhotoCaptured(Intent data, int requestCode) {
        // The capture intent carries no output file, so ImageFileUtils.resolve is given null and
        // falls back to the newest image in the media store.
        handleCapturedImage(ImageFileUtils.resolve(getActivity(), null));
    }

    public void handleCapturedImage(String path) {
        // A null path, from an image that could not be resolved, is dropped without calling
        // onImageSelected.
        if (path != null) {
            onImageSelected(path);
        }
    }

    /**
     * Called with the file of a picked or taken image.
     */
    public void onImageSelected(String path) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAPTURE_IMAGE) {
            onPhotoCaptured(data, requestCode);
        } else if (requestCode == REQUEST_PICK_IMAGE && data != null && data.getData() != null) {
            handleCapturedImage(StorageUtils.getPathFromUri(getActivity(), data.getData()));
        }
    }
}
