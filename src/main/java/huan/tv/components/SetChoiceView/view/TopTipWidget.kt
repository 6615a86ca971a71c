/*
 * Builds a tip widget holding one text node. Builder collects the text, build passes it to the
 * constructor, and init sets it at size 20, sizing the widget to the measured text width and a
 * fixed height of 30.
 */
package huan.tv.components.SetChoiceView.view

import android.content.Context

import solradex.item.widget.BuilderWidget
import solradex.item.widget.IWidget
import solradex.render.TextNode

class TopTipWidget (builder: Builder) : BuilderWidget<TopTipWidget.Builder>(builder) , IWidget{
    var textNode : TextNode

    init {
        textNode = TextNode()
        init(builder)
    }

    private fun init(builder: Builder) {
        textNode.setText(builder.text)
        textNode.setTextSize(20f)
        width = textNode.textWidth
        height = 30
        add(textNode)
    }

    override fun getName(): String {
        return "TopTipWidget"
    }

    class Builder(context: Context) : BuilderWidget.Builder<TopTipWidget>(context) {

        var text = ""

        override fun build(): TopTipWidget {
            return TopTipWidget(this)
        }
    }
}
