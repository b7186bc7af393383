package com.welmenia.media.main.ui.activitys

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity()
