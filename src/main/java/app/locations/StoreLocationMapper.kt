package app.locations

/** The store-location mapper that RemotePickupAvailabilityService is given; it maps in place. */
class StoreLocationMapper
