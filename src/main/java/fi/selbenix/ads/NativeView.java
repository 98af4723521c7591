/*
 * Builds a native ad from the JSON "layers" array in a configuration object. Color and image
 * layers become full-size child views in array order, so later ones draw on top. Link layers are
 * not views but tap regions that are checked in order. Every touch is fed to a gesture detector,
 * and each confirmed single tap reports the first matching link's URL to the listener. dispose
 * releases the content layers.
 */
package fi.selbenix.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.GestureDetectorCompat;

import fi.selbenix.common.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ViewConstructor")
class NativeView extends FrameLayout {
    public interface Listener {
        void onLinkClicked(String url);
    }

    /**
     * Kept in configuration order, and processTap opens only the first link that contains the tap.
     */
    private final List<NativeLinkLayer> mLinks = new ArrayList<>();
    private final List<NativeContentLayer> mContentLayers = new ArrayList<>();
    private final Listener mListener;
    private final GestureDetectorCompat mGestureDetector;

    public NativeView(Context context, Ad ad, JSONObject adConfig, Listener listener, Executor executor) {
        super(context);
        mListener = listener;
        // The gesture detector fires onSingleTapConfirmed only for a tap that is not followed by a
        // second tap, so double taps open no link.
        mGestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                processTap(new Point(x, y));
                // Reports the tap as a click to the view system after the link check.
                performClick();
                return true;
            }
        });

        setupLayers(ad, adConfig, executor);
        setupTapListener();
    }

    public void dispose() {
        for (NativeContentLayer layer : mContentLayers) {
            layer.dispose();
        }
    }

    //
    // Private methods
    //

    private void setupLayers(Ad ad, JSONObject adConfig, Executor executor) {
        try {
            // A missing array or a layer without a string type stops the loop. Layers already
            // added stay, and layout is still requested.
            JSONArray layerArray = adConfig.getJSONArray("layers");
            for (int i = 0; i < layerArray.length(); ++i) {
                JSONObject layerObj = layerArray.getJSONObject(i);
                String type = layerObj.getString("type");

                if ("color".equals(type)) {
                    addColorLayer(layerObj);
                } else if ("image".equals(type)) {
                    addImageLayer(layerObj, ad, executor);
                } else if ("link".equals(type)) {
                    addLinkLayer(layerObj);
                } else {
                    Log.warn("Native ad layer type not supported - " + type);
                }
            }
        } catch (JSONException ex) {
            Log.error("Bad native ad config");
        }

        requestLayout();
    }

    private void addColorLayer(JSONObject config) {
        try {
            JSONObject colorObj = config.getJSONObject("color");
            double red = colorObj.getDouble("red");
            // Out-of-range components are logged but still used in the packed color.
            if (red < 0 || red > 1.0) {
                Log.error("Invalid red value: " + red);
            }
            double green = colorObj.getDouble("green");
            if (green < 0 || green > 1.0) {
                Log.error("Invalid green value: " + green);
            }
            double blue = colorObj.getDouble("blue");
            if (blue < 0 || blue > 1.0) {
                Log.error("Invalid blue value: " + blue);
            }
            double opacity = config.getDouble("opacity");
            if (opacity < 0 || opacity > 1.0) {
                Log.error("Invalid opacity value: " + opacity);
            }
            // Packs the values as ARGB with each channel scaled to 0..255 and truncated. For
            // example, opacity 1, red 1, green 0.5 and blue 0 give 0xFFFF7F00.
            int intColor = ((int) (opacity * 255) << 24) + ((int) (red * 255) << 16) + ((int) (green * 255) << 8) + (int) (blue * 255);
            NativeContentLayer colorLayer = new NativeColorLayer(getContext(), intColor);
            addContentLayer(colorLayer);
        } catch (JSONException ex) {
            Log.error(ex);
        }
    }

    private void addImageLayer(JSONObject config, Ad ad, Executor executor) {
        try {
            // Scale type: 0 = aspect fit, 1 = aspect fill
            int imageScaleType;
            // A missing or unknown scale type falls back to aspect fill.
            if (config.has("scaleType")) {
                String scaleType = config.getString("scaleType");
                if ("aspect-fit".equals(scaleType)) {
                    imageScaleType = 0;
                } else if ("aspect-fill".equals(scaleType)) {
                    imageScaleType = 1;
                } else {
                    // Unknown scale type falls back to aspect fill
                    Log.warn("Native image ad layer scale-type not supported - " + scaleType + ", using aspect-fill");
                    imageScaleType = 1;
                }
            } else {
                Log.warn("Native image ad layer scale-type not found, using aspect-fill");
                imageScaleType = 1;
            }
            String imageName = config.getString("image");
            // The image file is resolved relative to the ad's directory.
            String imagePath = new File(ad.getDir(), imageName).getAbsolutePath();
            // Required orientation: 0 = none, 1 = portrait, 2 = landscape
            int requiredOrientation = 0;
            if (config.has("requiredOrientation")) {
                String type = config.getString("requiredOrientation");
                if ("landscape".equals(type)) {
                    requiredOrientation = 2;
                } else if ("portrait".equals(type)) {
                    requiredOrientation = 1;
                } else {
                    Log.warn("Unsupported required orientation type - " + type + ", using none as default");
                }
            }
            NativeContentLayer imageLayer = new NativeImageLayer(getContext(), imagePath, imageScaleType, requiredOrientation, executor);
            addContentLayer(imageLayer);
        } catch (JSONException ex) {
            Log.error("Bad native image layer config, ignoring layer.");
        }
    }

    private void addLinkLayer(JSONObject config) {
        try {
            String linkUrl = config.getString("url");
            mLinks.add(new NativeLinkLayer(linkUrl));
        } catch (JSONException ex) {
            Log.error("Bad native link layer config, ignoring layer.");
        }
    }

    private void addContentLayer(NativeContentLayer layer) {
        // A layer that is not a view is neither added to the view nor tracked, so it is never
        // disposed or laid out.
        if (!(layer instanceof View)) {
            Log.warn("Only view content layers are supported.");
            return;
        }
        View view = (View) layer;
        view.setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(view);
        mContentLayers.add(layer);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupTapListener() {
        // Returning true consumes every touch, so children never receive touch events.
        setOnTouchListener((v, event) -> {
            mGestureDetector.onTouchEvent(event);
            return true;
        });
    }

    private void processTap(Point point) {
        for (NativeLinkLayer link : mLinks) {
            if (link.pointIntersects(point)) {
                openURL(link.getURL());
                break;
            }
        }
    }

    private void openURL(String url){
        mListener.onLinkClicked(url);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (NativeContentLayer layer : mContentLayers) {
            if (layer instanceof NativeImageLayer) {
                NativeImageLayer imageLayer = (NativeImageLayer) layer;
                imageLayer.layout(0, 0, right - left, bottom - top);
            }
        }
    }
}
