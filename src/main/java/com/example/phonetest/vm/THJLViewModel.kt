package com.example.phonetest.vm

import androidx.lifecycle.ViewModel

class THJLViewModel : ViewModel()
