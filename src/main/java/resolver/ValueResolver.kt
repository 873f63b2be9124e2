package resolver

/** Resolves the values that a parsed template refers to. */
interface ValueResolver
