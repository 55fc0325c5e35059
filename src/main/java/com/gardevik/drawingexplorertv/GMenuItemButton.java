/*
 * A menu entry that inflates an icon-and-label layout into itself and shows a selectable
 * background. The popup menu sets the icon and text by resource id once the entry is built from
 * its layout.
 */
package com.gardevik.drawingexplorertv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GMenuItemButton extends RelativeLayout {

    ImageView ivIcon;
    TextView tvText;

    /**
     * Only the attribute-set constructor exists, so these entries are created by layout inflation.
     */
    public GMenuItemButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater Inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Inflater.inflate(R.layout.item_main_menu, this);
        ivIcon = (ImageView) findViewById(R.id.item_image);
        tvText = (TextView) findViewById(R.id.item_text);
        setBackgroundResource(R.drawable.menu_item_bg_select);
    }

    /**
     * Both setters take resource ids, not drawables or strings.
     */
    public void setIconSrc(int id) {
        ivIcon.setImageResource(id);
    }

    public void setText(int id) {
        tvText.setText(id);
    }
}
