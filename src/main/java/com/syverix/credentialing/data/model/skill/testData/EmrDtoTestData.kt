package com.syverix.credentialing.data.model.skill.testData
