/*
 * Two empty ServiceModule implementations, told apart only by type.
 */
package services

import spi.ServiceModule

class PrimaryModule : ServiceModule

class SecondaryModule : ServiceModule
