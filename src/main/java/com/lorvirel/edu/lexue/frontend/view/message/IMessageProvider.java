/*
 * Fixes the provider contract to take no request and deliver a list of messages.
 */
package com.lorvirel.edu.lexue.frontend.view.message;

import com.lorvirel.edu.lexue.frontend.models.MessageBean;
import com.lorvirel.edu.lexue.frontend.view.message.provider.IProvider;

import java.util.List;

public interface IMessageProvider extends IProvider<Void, List<MessageBean>> {
}
