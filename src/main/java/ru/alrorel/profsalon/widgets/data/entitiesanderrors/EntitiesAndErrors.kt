/*
 * Declares an empty class with no members, state or behavior.
 */
package ru.alrorel.profsalon.widgets.data.entitiesanderrors

class EntitiesAndErrors{ }
