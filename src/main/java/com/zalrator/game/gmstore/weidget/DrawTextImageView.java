/*
 * Builds a vertically stacked, centred pair of an ImageView above a TextView, configured at
 * construction from layout attributes picked out by bare name and changeable afterwards through
 * the setters. The constructor collects the attribute values into fields, and init then applies
 * them and adds both children.
 */
package com.zalrator.game.gmstore.weidget;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DrawTextImageView extends LinearLayout {

    private String textId;
    private int textColorId;
    private ImageView mImageView = null;
    private TextView mTextView = null;
    private int imageId;

    public DrawTextImageView(Context context) {
        this(context,null);
    }

    public DrawTextImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawTextImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        // Field initializers have already run after super(), so both children are created here on
        // every construction.
        if (mImageView == null) {
            mImageView = new ImageView(context);
        }

        if (mTextView == null) {
            mTextView = new TextView(context);
        }
        // With no attributes init runs with the defaults, so both children are still added.
        if (attrs == null) {
            init();
            return;
        }

        int countAttr = attrs.getAttributeCount();//属性个数
        for (int i = 0; i < countAttr; ++i) {
            // Names are matched without their namespace, so an "image" attribute from any
            // namespace is read.
            String name = attrs.getAttributeName(i);//属性名
            switch (name) {
                case "image":
                    // A value that is not a resource reference reads as 0, which leaves the image
                    // empty.
                    imageId = attrs.getAttributeResourceValue(i, 0);
                    break;
                case "text":
                    // The attribute's own value is not read; when a "text" attribute is present,
                    // the label is set to this fixed string.
                    textId = "免费领取";
                    break;
                case "textColor":
                    textColorId = attrs.getAttributeResourceValue(i, 0);
                    break;
                default:
                    break;

            }
        }
        init();
    }

    private void init() {
        setText(textId);
        mTextView.setGravity(Gravity.CENTER);
        setTextColor(textColorId);
        setImgResource(imageId);
        // Adding the children in this order puts the image above the text; init adds views, so it
        // runs only once per instance.
        addView(mImageView);
        addView(mTextView);

    }



    public void setImgResource(int resId) {
        if (resId == 0) {
            mImageView.setImageResource(0);
        } else {
            mImageView.setImageResource(resId);
        }
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public void setTextColor(int textColor) {
        if (textColor == 0){
            mTextView.setTextColor(Color.BLACK);
        }else {
            // The argument is a colour resource id, not an ARGB value; 0 means black.
            mTextView.setTextColor(getResources().getColor(textColor));
        }
    }

}
