package com.welmenia.media.style.extensions

import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.widget.decoration.ExpectDecoration

/** Adds the space between items that [block] sets up. */
fun RecyclerView.divider(block: ExpectDecoration.() -> Unit) = addItemDecoration(ExpectDecoration().apply(block))
