package com.syverix.shiftdetail.ui.shiftrequest
