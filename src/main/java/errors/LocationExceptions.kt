package errors

/** The location service reported its availability while a location was awaited. */
class LocationAvailabilityException : Exception()

/** No location can be had: an instant app, or no location provider on the device. */
class LocationUnavailableException : Exception()
