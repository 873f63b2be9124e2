package spi

/** A module that a service loader provides. */
interface ServiceModule
