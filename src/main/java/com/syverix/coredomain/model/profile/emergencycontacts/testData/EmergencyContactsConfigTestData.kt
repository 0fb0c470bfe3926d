package com.syverix.coredomain.model.profile.emergencycontacts.testData
