package com.example.phonetest.vm

import androidx.lifecycle.ViewModel

class CustomerDetailViewModel : ViewModel()
