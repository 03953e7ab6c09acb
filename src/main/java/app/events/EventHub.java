/*
 * Creates its own event store, scheduler and empty listener list, then subscribes a BaseFragment
 * wrapping this hub to the given deferred value.
 */
package app.events;

import java.util.ArrayList;

import app.util3.ObjectDispatcher;

import components.LazyDeferred;

import providers.Deferred;

import scheduling.Scheduler;

import store.DefaultEventStore;
import store.EventStore;

public final class EventHub {

  public volatile EventStore store;
  public final ArrayList listeners;
  public volatile Scheduler scheduler;

  public EventHub(Deferred hearItBegin) {
    DefaultEventStore interventionsModel = new DefaultEventStore();
    ObjectDispatcher interventionsController = new ObjectDispatcher(28);
    store = interventionsModel;
    listeners = new ArrayList<>();
    scheduler = interventionsController;
    // Subscribing comes last so the subscriber, which holds this hub, sees every field already
    // assigned.
    BaseFragment interventionCardStackAdapter = new BaseFragment(this);
    ((LazyDeferred) hearItBegin).subscribe(interventionCardStackAdapter);
  }
}
