/*
 * A RecyclerView item decoration that overrides nothing, so it adds no offsets and draws nothing.
 */
package com.welsanex.lepucare.decoration;

import androidx.recyclerview.widget.RecyclerView;

public class BodyBelowDesDecoration extends RecyclerView.ItemDecoration {
}
