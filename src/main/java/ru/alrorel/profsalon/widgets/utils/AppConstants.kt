/*
 * Defines string keys shared across the app, each prefixed with the package name.
 */
package ru.alrorel.profsalon.widgets.utils

const val INSTALLATION_TAG = "ru.alrorel.profsalon.widgets.INSTALLATION_TAG"
const val SESSION_ID_TAG = "ru.alrorel.profsalon.widgets.SESSION_ID_TAG"
const val TOPIC_TAG = "ru.alrorel.profsalon.widgets.TOPIC_TAG"
const val EID_TAG = "ru.alrorel.profsalon.widgets.EID_TAG"
const val REDIRECT_WIDGETS_TAG = "ru.alrorel.profsalon.widgets.REDIRECT_WIDGETS_TAG"
