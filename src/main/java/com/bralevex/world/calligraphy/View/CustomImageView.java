/*
 * Image view that lets the parent class measure it, then sets both measured dimensions from the
 * width measure spec it received. Its reported height therefore follows its width.
 */
package com.bralevex.world.calligraphy.View;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CustomImageView extends AppCompatImageView
{
  public CustomImageView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }
  
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
  }
}
