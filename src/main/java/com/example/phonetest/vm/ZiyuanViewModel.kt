package com.example.phonetest.vm

import androidx.lifecycle.ViewModel

class ZiyuanViewModel : ViewModel()
