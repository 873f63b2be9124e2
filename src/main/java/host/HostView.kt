package host

/** A view that hosts the content a caller resolves into it. */
interface HostView
