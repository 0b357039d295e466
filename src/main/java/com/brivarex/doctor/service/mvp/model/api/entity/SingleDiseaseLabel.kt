package com.brivarex.doctor.service.mvp.model.api.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 重疾互动 医生界面 患者名字下面的超级标签，如权重症 ，单病种 等
 */
@Parcelize
data class SingleDiseaseLabel(
        val manage_level: Int,
        val patient_disease: String
        )  :Parcelable
