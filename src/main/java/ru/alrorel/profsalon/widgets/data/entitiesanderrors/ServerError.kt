/*
 * Holds a single integer error code as an immutable value.
 */
package ru.alrorel.profsalon.widgets.data.entitiesanderrors

class ServerError(val code: Int)
