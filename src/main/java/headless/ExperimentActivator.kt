/*
 * Holds the AbTesting instance through which experiments become active.
 */
package headless

import abt.AbTesting

class ExperimentActivator(val abTesting: AbTesting)
