/*
 * Only a bare RecyclerView view holder that finds no child views.
 */
package com.example.jingpinji.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CarAdapter {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
