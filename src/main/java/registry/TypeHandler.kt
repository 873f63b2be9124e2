package registry

/** Handles the values of one registered type. */
interface TypeHandler
