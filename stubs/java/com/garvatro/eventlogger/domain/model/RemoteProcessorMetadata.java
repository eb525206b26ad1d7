// Stand-in for the card-tokenisation SDK's event-logger model (com.garvatro.eventlogger), which no
// registry serves: the processor details of a logged event. The app only passes it on.
package com.garvatro.eventlogger.domain.model;

public final class RemoteProcessorMetadata {
}
